/*
 * Immutable pair of a success flag and an int code, compared by value, so two results with the
 * same fields are equal and hash alike.
 */
package app.cloudsync2;

public final class FolderEnsureResult {
    public final boolean success;

    public final int code;

    public FolderEnsureResult(boolean success, int code) {
        this.success = success;
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FolderEnsureResult)) return false;
        FolderEnsureResult that = (FolderEnsureResult) o;
        if (success != that.success) return false;
        return code == that.code;
    }

    @Override
    public int hashCode() {
        int success1 = Boolean.hashCode(success);
        // Standard 31-multiplier combination: success true and code 0 give 31 × 1231 + 0 = 38161.
        return 31 * success1 + Integer.hashCode(code);
    }

    @Override
    public String toString() {
        return "FolderEnsureResult(success=" + success + ", code=" + code + ")";
    }
}
