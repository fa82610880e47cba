/*
 * Account record holding a user id, display name and account type; only the id is checked, and an
 * empty id throws IllegalArgumentException after all fields are set.
 */
package app.credential;

/** Represents an account on the user device. */
public final class UserInfo {
  public final CharSequence userId;
  public final CharSequence displayName;
  public final String accountType;

  public UserInfo(
          String userId,
          String displayName,
          String accountType) {
    this.userId = userId;
    this.displayName = displayName;
    this.accountType = accountType;
    if (userId.length() <= 0) {
      throw new IllegalArgumentException("userId should not be empty".toString());
    }
  }
}
