/*
 * Plain push message holding type and content strings, with a toString built through
 * FragmentUtils.
 */
package push.model;

import app.fragment.utils.FragmentUtils;

public final class PushBean {

    public String type;
    public String content;

    @Override
    public String toString() {
        return FragmentUtils.appendTwoToString(new StringBuilder("PushBean{type='").append(type).append("', content='"),
                content, "'}");
    }
}
