/*
 * Collects the schema migrations as shared constants, each built with a start and end schema
 * version, so MIGRATION_4_5 gets start 4 and end 5. The five constants whose classes take a third
 * argument all pass 0, which makes their migrate() run its case 0 statements.
 */
package app.work.internal;

public abstract class Migrations {

    public static final EcdsFilterConfigBuilder MIGRATION_1_2 = new EcdsFilterConfigBuilder(1, 2);
    public static final LivePlaybackSpeedControl MIGRATION_3_4 = new LivePlaybackSpeedControl(3, 4);
    public static final TriggerDelayMigration MIGRATION_4_5 = new TriggerDelayMigration(4, 5, 0);
    public static final WorkProgressMigration MIGRATION_6_7 = new WorkProgressMigration(6, 7, 0);
    public static final WorkSpecPeriodIndexMigration MIGRATION_7_8 = new WorkSpecPeriodIndexMigration(7, 8, 0);
    public static final WorkSpecForegroundMigration MIGRATION_8_9 = new WorkSpecForegroundMigration(8, 9, 0);
    public static final WorkSpecQuotaPolicyMigration MIGRATION_11_12 = new WorkSpecQuotaPolicyMigration(11, 12, 0);
}
