package image.fetch;

// 自定义模型加载器工厂。
public interface ModelLoaderFactory<Model> {
    // 构建加载器。
    ModelLoader build(image.fetch.Model context);
}
