/*
 * Keeps one fixed CustomHealthCheckParser reference.
 */
package app.dispatch;

public final class ServiceHolder {
  public final CustomHealthCheckParser service;

  public ServiceHolder(CustomHealthCheckParser healthCheckService) {
    this.service = healthCheckService;
  }
}
