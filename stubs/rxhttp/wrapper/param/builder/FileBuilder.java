// Stand-in for the rxhttp library (not served by any registry): the file part of a request's
// Param; files make a form request multipart.
package rxhttp.wrapper.param.builder;

import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.Param;

public interface FileBuilder {

    Param addFile(UpFile file);

    Param addFile(String key, String filePath);

    /**
     * value is the file name sent with the part.
     */
    Param addFile(String key, String value, String filePath);
}
