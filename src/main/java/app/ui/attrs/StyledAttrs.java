/*
 * Helpers that read one entry of a TypedArray. They prefer a resource loaded through
 * AppCompatResources by its reference id and otherwise fall back to the array's own value. Callers
 * pass an attribute's position within the array they obtained. No method here recycles the array,
 * so that stays with the caller.
 */
package app.ui.attrs;

import androidx.annotation.RestrictTo;
import androidx.annotation.StyleableRes;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.resources.TextAppearance;

/**
 * 已解析样式属性通用工具类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class StyledAttrs {
	private StyledAttrs() {

	}

	/**
	 * Prefers the referenced resource loaded through AppCompatResources. It falls back to the
	 * TypedArray's own value when the attribute is unset, is not a reference, or the lookup
	 * returns null.
	 */
	@Nullable
	public static ColorStateList resolveColorStateList(Context context, TypedArray array, @StyleableRes int index) {
		if (array.hasValue(index)) {
			int resourceId = array.getResourceId(index, 0);
			// getResourceId returns the default 0 when the entry is not a reference, so an inline
			// value skips the AppCompat lookup.
			if (resourceId != 0) {
				ColorStateList result = AppCompatResources.getColorStateList(context, resourceId);
				if (result != null) {
					return result;
				}
			}
		}
		return array.getColorStateList(index);
	}

	/**
	 * Same lookup order as resolveColorStateList, but for drawables: AppCompatResources by
	 * reference id first, then array.getDrawable.
	 */
	@Nullable
	public static Drawable resolveDrawable(Context context, TypedArray array, @StyleableRes int index) {
		if (array.hasValue(index)) {
			int resourceId = array.getResourceId(index, 0);
			if (resourceId != 0) {
				Drawable result = AppCompatResources.getDrawable(context, resourceId);
				if (result != null) {
					return result;
				}
			}
		}
		return array.getDrawable(index);
	}

	/**
	 * Checks only indexDefined. For example, getIndexOrDefault(array, 3, 1) with nothing set at 3
	 * returns 1, even if 1 is also unset.
	 */
	@StyleableRes
	public static int getIndexOrDefault(TypedArray array,
										@StyleableRes int indexDefined,
										@StyleableRes int indexUndefined) {
		if (array.hasValue(indexDefined)) {
			return indexDefined;
		}
		return indexUndefined;
	}

	@Nullable
	public static TextAppearance resolveTextAppearance(Context context,
											  TypedArray array,
											  @StyleableRes int index) {
		// Only a reference builds a TextAppearance. An unset attribute or an inline value yields
		// null, unlike the other resolvers, which fall back to the array.
		if (array.hasValue(index)) {
			int resourceId = array.getResourceId(index, 0);
			if (resourceId != 0) {
				return new TextAppearance(context, resourceId);
			}
		}
		return null;
	}
}
