package solver;

/** A variable of the linear system. Only ads.response.AdResponseUtils.applyChainConstraints, which nothing in the build calls, uses it: the members it reads and writes, no more. */
public class Variable {
}
