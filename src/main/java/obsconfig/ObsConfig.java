package obsconfig;

/** Where object-storage task results are fetched: the endpoint, the result path and the header that names the bucket. */
public class ObsConfig {
    public String endpoint = "";
    public String resultPath = "";
    public String bucketHeader = "";
}
