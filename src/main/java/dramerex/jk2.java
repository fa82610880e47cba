package dramerex;

import com.google.gson.JsonElement;

/**
 * The "rewards" value of an ad response, as given. Only ads.response.AdResponseUtils.parseAdResponse,
 * which nothing calls, builds it (through androidx.datastore.preferences.protobuf.e3_2.b).
 */
public final class jk2 {
    public final JsonElement a;

    public jk2(JsonElement rewards) {
        this.a = rewards;
    }
}
