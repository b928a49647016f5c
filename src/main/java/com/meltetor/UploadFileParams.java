/*
 * Static helpers that add files to an rxhttp Param and return that same Param for chaining; two of
 * them reject every call.
 */
package com.meltetor;

import java.io.File;
import java.util.List;

import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.Param;

/**
 * 上传文件请求参数相关扩展类
 */
public final class UploadFileParams {

    public static Param addPathDefault(Param param, String path) {
        // Always throws, leaving param unchanged; addFileDefault below does the same.
        throw new UnsupportedOperationException("Please override addFile method if you need");
    }

    public static Param addFileDefault(Param param, UpFile upFile) {
        throw new UnsupportedOperationException("Please override addFile method if you need");
    }

    public static Param addFilesWithName(Param param, String key, List<File> list) {
        // Each file is added under the same key by its absolute path; an empty list leaves param
        // unchanged.
        for (File file : list) {
            param.addFile(new UpFile(key, file.getAbsolutePath()));
        }
        return param;
    }

    public static Param addUpFiles(Param param, List<UpFile> list) {
        for (UpFile upFile : list) {
            param.addFile(upFile);
        }
        return param;
    }
}
