package app.upload;

// 语义标记：上传事件入口。
public abstract class UploadEvents {
    // RestUploader 实例。
    public static final RestUploader events = new RestUploader();
}
