/*
 * Wraps a File as a Glide SimpleResource that hands back that same File.
 */
package unnamed;

import java.io.File;
import com.bumptech.glide.load.resource.SimpleResource;

public class FileResource extends SimpleResource<File> {
    public FileResource(File file) {
        super(file);
    }
}
