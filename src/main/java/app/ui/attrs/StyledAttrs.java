package app.ui.attrs;

import Annotations.ApiScope;
import Annotations.AttrRes;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import compat.CompatResources;

/**
 * 已解析样式属性通用工具类
 */
@ApiScope(ApiScope.Scope.LIBRARY_GROUP)
public class StyledAttrs {
	private StyledAttrs() {

	}

	/**
	 * Prefers the referenced resource loaded through CompatResources. It falls back to the
	 * TypedArray's own value when the attribute is unset, is not a reference, or the lookup
	 * returns null.
	 */
	@Nullable
	public static ColorStateList resolveColorStateList(Context context, TypedArray array, @AttrRes int index) {
		if (array.hasValue(index)) {
			int resourceId = array.getResourceId(index, 0);
			if (resourceId != 0) {
				ColorStateList result = CompatResources.getColorStateList(context, resourceId);
				if (result != null) {
					return result;
				}
			}
		}
		return array.getColorStateList(index);
	}

	/**
	 * Same fallback order as resolveColorStateList.
	 */
	@Nullable
	public static Drawable resolveDrawable(Context context, TypedArray array, @AttrRes int index) {
		if (array.hasValue(index)) {
			int resourceId = array.getResourceId(index, 0);
			if (resourceId != 0) {
				Drawable result = CompatResources.getDrawable(context, resourceId);
				if (result != null) {
					return result;
				}
			}
		}
		return array.getDrawable(index);
	}

	/**
	 * Returns indexDefined only when the array holds a value there, otherwise indexUndefined.
	 */
	@AttrRes
	public static int getIndexOrDefault(TypedArray array,
										@AttrRes int indexDefined,
										@AttrRes int indexUndefined) {
		if (array.hasValue(indexDefined)) {
			return indexDefined;
		}
		return indexUndefined;
	}

	/**
	 * Returns null when the attribute is unset or not a resource reference.
	 */
	@Nullable
	public static TextAppearance resolveTextAppearance(Context context,
											  TypedArray array,
											  @AttrRes int index) {
		if (array.hasValue(index)) {
			int resourceId = array.getResourceId(index, 0);
			if (resourceId != 0) {
				return new TextAppearance(context, resourceId);
			}
		}
		return null;
	}
}
