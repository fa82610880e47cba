/*
 * Maps each AccessLogFilter filter-specifier enum constant to a fixed switch index from 1 to 12,
 * computed once at class load. Code that switches on the case can then use stable integers that do
 * not depend on the enum's ordinal order.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2;

/**
 * Abstract and with only static members, so it is used without creating instances.
 */
public abstract class AccessLogFilterSwitchMap {
  // Switch index of each filter specifier case, looked up by the case's ordinal.
  public static final int[] FILTER_SPECIFIER_CASE_INDEX =
      new int[AccessLogFilter.FilterSpecifierCase.values().length];

  static {
    // Each assignment sits in its own try, so a constant missing at run time raises
    // NoSuchFieldError for its own slot only. That slot keeps the default 0, and the remaining
    // slots are still filled.
    try {
      FILTER_SPECIFIER_CASE_INDEX[AccessLogFilter.FilterSpecifierCase.STATUS_CODE_FILTER.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      FILTER_SPECIFIER_CASE_INDEX[AccessLogFilter.FilterSpecifierCase.DURATION_FILTER.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      FILTER_SPECIFIER_CASE_INDEX[AccessLogFilter.FilterSpecifierCase.NOT_HEALTH_CHECK_FILTER.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      FILTER_SPECIFIER_CASE_INDEX[AccessLogFilter.FilterSpecifierCase.TRACEABLE_FILTER.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      FILTER_SPECIFIER_CASE_INDEX[AccessLogFilter.FilterSpecifierCase.RUNTIME_FILTER.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      FILTER_SPECIFIER_CASE_INDEX[AccessLogFilter.FilterSpecifierCase.AND_FILTER.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      FILTER_SPECIFIER_CASE_INDEX[AccessLogFilter.FilterSpecifierCase.OR_FILTER.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      FILTER_SPECIFIER_CASE_INDEX[AccessLogFilter.FilterSpecifierCase.HEADER_FILTER.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      FILTER_SPECIFIER_CASE_INDEX[AccessLogFilter.FilterSpecifierCase.RESPONSE_FLAG_FILTER.ordinal()] = 9;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      FILTER_SPECIFIER_CASE_INDEX[AccessLogFilter.FilterSpecifierCase.GRPC_STATUS_FILTER.ordinal()] = 10;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      FILTER_SPECIFIER_CASE_INDEX[AccessLogFilter.FilterSpecifierCase.EXTENSION_FILTER.ordinal()] = 11;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      // The not-set case gets 12, after the eleven filters. A 0 entry can therefore only come from
      // a constant that failed to resolve.
      FILTER_SPECIFIER_CASE_INDEX[AccessLogFilter.FilterSpecifierCase.FILTERSPECIFIER_NOT_SET.ordinal()] = 12;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
