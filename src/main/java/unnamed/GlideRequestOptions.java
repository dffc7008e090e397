package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

public final class GlideRequestOptions extends RequestOptions {

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions e(@NonNull CacheStrategy strategy) {
        return (GlideRequestOptions) super.e(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions f(@NonNull DownsamplingStrategy strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions g(@NonNull com.bumptech.glide.load.b format) {
        return (GlideRequestOptions) super.g(format);
    }

    @Override
    @NonNull
    public GlideRequestOptions K() {
        return (GlideRequestOptions) super.K();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions L() {
        return (GlideRequestOptions) super.L();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions M() {
        return (GlideRequestOptions) super.M();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions N() {
        return (GlideRequestOptions) super.N();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions W(@NonNull jj value) {
        return (GlideRequestOptions) super.W(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions Y(boolean enabled) {
        return (GlideRequestOptions) super.Y(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.a0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions d0(boolean enabled) {
        return (GlideRequestOptions) super.d0(enabled);
    }
}
