package app.route;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.conn.routing.HttpRoute;

/** Picks the route to a host for a request. */
public interface RoutePlanner {
    HttpRoute resolveRoute(HttpHost host, HttpRequest request) throws HttpException;
}
