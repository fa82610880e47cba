package config;

import app.support.CloudRequestHandler;

/**
 * Where the transfer managers fetch their signed download URLs: the REST host (baseUrl, basePath)
 * and the signers for the primary and the secondary token request.
 */
public class RefreshConfig {
    public String baseUrl;
    public String basePath;
    public CloudRequestHandler primarySigner;
    public CloudRequestHandler secondarySigner;
}
