/*
 * A final subclass of AudioProcessor that adds no members of its own.
 */
package adapter;

import base.AudioProcessor;

public final class DefaultAdapter extends AudioProcessor
{
}
