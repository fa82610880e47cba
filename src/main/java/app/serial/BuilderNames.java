/*
 * Copies the build method name and with-prefix of a BuilderStyle annotation into plain final
 * fields, which are fixed once construction finishes.
 */
package app.serial;

public final class BuilderNames
{
  public final String buildMethodName;
  public final String withPrefix;

  public BuilderNames(final BuilderStyle builderStyle)
  {
    final String buildMethodName = builderStyle.buildMethodName();
    final String withPrefix = builderStyle.withPrefix();

    this.buildMethodName = buildMethodName;
    this.withPrefix = withPrefix;
  }
}
