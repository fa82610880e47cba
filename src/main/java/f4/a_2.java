package f4;

import androidx.room.migration.Migration;

/**
 * A Room schema migration from startVersion to endVersion.
 */
public abstract class a_2 extends Migration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
