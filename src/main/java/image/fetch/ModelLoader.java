package image.fetch;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

// 自定义模型加载器接口。
public interface ModelLoader<Data> {
    // 判断该加载器是否能处理给定模型。
    boolean handles(@NonNull Data model);
    // 构建一个 LoadData 用于加载资源数据。
    LoadData<Data> buildLoadData(@NonNull Data model, int width, int height,
                                     @NonNull Options variable);
}
