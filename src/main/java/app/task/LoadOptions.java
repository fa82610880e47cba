package app.task;

/** Details of one load (plain declaration: only passed on). */
public class LoadOptions {
}
