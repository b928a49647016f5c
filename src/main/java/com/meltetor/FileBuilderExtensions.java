package com.meltetor;

import java.io.File;

import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.param.builder.FileBuilder;

/**
 * FileBuilder 的文件添加工具方法
 */
public final class FileBuilderExtensions {

    /**
     * 按文件的绝对路径添加文件
     * @param key 文件的key
     * @param value 文件
     * @return Param 对象
     */
    public static Param addFileFromPath(
            FileBuilder builder,
            String key,
            File value) {
        // The path is made absolute here, so a relative File resolves against the process working
        // directory at the time of this call. A null value throws NullPointerException before the
        // builder is touched.
        return builder.addFile(key, value.getAbsolutePath());
    }

    /**
     * 按文件的绝对路径添加文件
     * @param key 文件的key
     * @param file 文件
     * @return Param 对象
     */
    public static Param addFileFromFile(
            FileBuilder builder,
            String key,
            File file) {
        // Same behaviour as addFileFromPath: the path is made absolute at call time, and a null
        // file throws NullPointerException before anything is added.
        return builder.addFile(key, file.getAbsolutePath());
    }

    /**
     * 用 key 和文件路径创建 UpFile 并添加
     * @param key 文件的key
     * @param path 文件路径
     * @return Param 对象
     */
    public static Param addFileWithName(
            FileBuilder builder,
            String key,
            String path) {
        // The path string is passed through exactly as given, relative or not, with no existence
        // check.
        return builder.addFile(new UpFile(key, path));
    }

    /**
     * 添加文件并指定文件名
     * @param key 文件的key
     * @param fileName 文件名
     * @param file 文件
     * @return Param 对象
     */
    public static Param addFileWithAutoName(
            FileBuilder builder,
            String key,
            String fileName,
            File file) {
        // The file name is the one passed in and is not derived from the file, while the path is
        // still made absolute.
        return builder.addFile(key, fileName, file.getAbsolutePath());
    }

    /**
     * 用 key 和文件路径创建 UpFile，设置文件名后添加
     * @param key 文件的key
     * @param fileName 文件名
     * @param path 文件路径
     * @return Param 对象
     */
    public static Param addFileFromUpFile(
            FileBuilder builder,
            String key,
            String fileName,
            String path) {
        UpFile upFile = new UpFile(key, path);
        // The name is set before the UpFile reaches the builder, so the builder never sees it
        // without a name.
        upFile.setValue(fileName);
        return builder.addFile(upFile);
    }

    /**
     * 不支持设置进度回调，需要时请重写
     * @param progress 进度回调接口
     * @throws UnsupportedOperationException 总是抛出
     */
    public static Param setProgressCallback(
            FileBuilder builder,
            ProgressCallback progress) {
        // Never returns normally, so any call chained onto the result never runs; the builder
        // argument is not used.
        throw new UnsupportedOperationException("Please override setProgressCallback method if you need");
    }

    /**
     * 不支持设置最大上传长度，需要时请重写
     * @param length 最大上传长度
     * @throws UnsupportedOperationException 总是抛出
     */
    public static Param setUpMaxLength(
            FileBuilder builder,
            long length) {
        // Never returns normally, and the length is ignored, so no upload limit is ever applied
        // through this method.
        throw new UnsupportedOperationException("Please override setUpMaxLength method if you need");
    }

}
