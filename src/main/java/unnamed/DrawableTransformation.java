package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Converts the drawable to a bitmap, applies the wrapped bitmap transformation and rewraps the
 * result. Equality, hash and disk cache key come only from the wrapped transformation, so
 * isRequired never affects them.
 */
public class DrawableTransformation implements Transformation<Drawable>
{
    public final Transformation<Bitmap> bitmapTransformation;
    // When set, a drawable that can't be converted to a bitmap is an error instead of being passed through.
    public final boolean isRequired;

    public DrawableTransformation(Transformation<Bitmap> bitmapTransformation, boolean isRequired)
    {
        this.bitmapTransformation = bitmapTransformation;
        this.isRequired = isRequired;
    }

    @Override
    @NonNull
    public Resource<Drawable> transform(@NonNull Context context, @NonNull Resource<Drawable> resource, int i, int i2) {
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Drawable drawable = resource.get();
        Resource<Bitmap> bitmapResource = DrawableToBitmapConverter.convert(bitmapPool, drawable, i, i2);
        // A null conversion means the drawable could not be turned into a bitmap.
        if (bitmapResource != null) {
            Resource<Bitmap> transformed = this.bitmapTransformation.transform(context, bitmapResource, i, i2);
            // The same resource coming back means nothing changed, so the temporary bitmap is
            // recycled and the original drawable is returned.
            if (!transformed.equals(bitmapResource)) {
                return wrapDrawable(context, transformed);
            }
            transformed.recycle();
            return resource;
        } else if (!this.isRequired) {
            return resource;
        } else {
            throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    public final Resource<Drawable> wrapDrawable(Context context, Resource<Bitmap> resource) {
        return (Resource<Drawable>) (Resource) BitmapDrawableResources.obtain(context.getResources(), resource);
    }

    @SuppressWarnings("unchecked")
    public Transformation<BitmapDrawable> asBitmapTransformation() {
        // This unchecked cast holds because a BitmapDrawable is a Drawable.
        return (Transformation) this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransformation) {
            return this.bitmapTransformation.equals((((DrawableTransformation) o)).bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }

}
