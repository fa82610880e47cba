package solver;

/**
 * The linear system that chain constraints are added to (strength is the constraint's priority).
 * Only ads.response.AdResponseUtils.applyChainConstraints, which nothing in the build calls, uses it: the members it reads and writes, no more.
 */
public interface EquationSystem {
    void addGreaterThan(Variable a, Variable b, int margin, int strength);

    void addLowerThan(Variable a, Variable b, int margin, int strength);

    void addEquality(Variable a, Variable b, int margin, int strength);

    void addCentering(Variable a, Variable b, int m1, float bias, Variable c, Variable d, int m2, int strength);

    Row createRow();

    void addRow(Row row);
}
