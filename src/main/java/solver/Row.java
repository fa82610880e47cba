package solver;

import java.util.HashMap;

/** One row of the linear system: a constant plus variables with their coefficients. Only ads.response.AdResponseUtils.applyChainConstraints, which nothing in the build calls, uses it: the members it reads and writes, no more. */
public class Row {
    public float constant;
    public final HashMap<Variable, Float> variables = new HashMap<>();
}
