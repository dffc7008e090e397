/*
 * A Glide ImageViewTarget for drawables that puts each resource straight into the wrapped
 * ImageView, where a null resource clears the image.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.ImageViewTarget;

public class DrawableImageTarget extends ImageViewTarget<Drawable> {
	public DrawableImageTarget(ImageView view) {
		super(view);
	}

	@Override
	public void setResource(@Nullable Drawable resource) {
		view.setImageDrawable(resource);
	}
}
