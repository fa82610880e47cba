package sql;

/** Plain declaration: runs SQL statements of a database; TaskRunnable case 2 only type-checks it. */
public class SqlRunner {
}
