package id.caldetor.android.utils.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's annotation processor makes GlideApp in this package from this module.
 */
@GlideModule
public final class CaldetorGlideModule extends AppGlideModule {
}
