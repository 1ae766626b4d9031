/*
 * Builds GradientDrawable backgrounds from fluent shape, fill, stroke, gradient and corner
 * settings, and can assign them to views. It can also build a selected/focused StateListDrawable
 * from two captured drawables. Sizes are taken in dp and colors as color resource ids, both
 * resolved against the application Resources when a drawable is built, not when a setter is
 * called. The static init must run before create, because create reads the provider that init
 * installs. A typical sequence is to configure, call normal(), change settings, call selected(),
 * then call buildSelector with the target views.
 */
package app.util3;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public class ShapeBuilder implements Cloneable {

    /**
     * Captured by normal() and selected() respectively; later setter calls do not alter them, so
     * settings must be in place before each capture.
     */
    private GradientDrawable normalDrawable;
    private GradientDrawable selectedDrawable;
    /**
     * All radii and strokeWidth are in dp; the color fields hold color resource ids, where 0 means
     * not set.
     */
    private float radius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;
    private int fillColor;
    private int shape = GradientDrawable.RECTANGLE;
    private int strokeColor;
    private float strokeWidth;
    private GradientDrawable.Orientation orientation;
    private List<Integer> colors;
    private Resources resources;
    /**
     * Static and shared by every builder; it stays null until init runs, so create throws before
     * that.
     */
    private static ContextProvider contextProvider;

    /**
     * A corner left at 0 takes the shared radius, so one corner can't stay square while radius is
     * nonzero. For example, radius 8 with topLeft 4 gives corners 4, 8, 8, 8 dp. buildDrawable
     * restores the fields after each build, so a later setRadius still reaches those corners.
     */
    private void fillDefaultRadius() {
        if (topLeftRadius == 0) {
            topLeftRadius = radius;
        }
        if (topRightRadius == 0) {
            topRightRadius = radius;
        }
        if (bottomLeftRadius == 0) {
            bottomLeftRadius = radius;
        }
        if (bottomRightRadius == 0) {
            bottomRightRadius = radius;
        }
    }

    /**
     * A line shape gets only the stroke, with no fill or radii applied. A ring in applyRing gets
     * the drawable as is.
     */
    private void applyLine(View[] views, Resources resources, GradientDrawable drawable) {
        // The dp width becomes pixels and is truncated to int. For example, 1.5 dp at density 2
        // gives 3 px, while 0.5 dp at density 1.5 gives 0.75 and then 0, leaving no visible
        // stroke.
        if (strokeColor != 0 && strokeWidth > 0) {
            drawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, resources.getDisplayMetrics()), resources.getColor(strokeColor));
        }
        for (View view : views) {
            view.setBackground(drawable);
        }
    }

    /**
     * Corner radii are not applied to ovals; only stroke and fill are.
     */
    private void applyOval(View[] views, Resources resources, GradientDrawable drawable) {
        if (strokeColor != 0 && strokeWidth > 0) {
            drawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, resources.getDisplayMetrics()), resources.getColor(strokeColor));
        }
        // setColor switches the drawable to a single solid color, so a fill set here replaces any
        // gradient colors passed to the constructor in buildDrawable.
        if (fillColor != 0) {
            drawable.setColor(resources.getColor(fillColor));
        }
        for (View view : views) {
            view.setBackground(drawable);
        }
    }

    private void applyRect(View[] views, Resources resources, GradientDrawable drawable) {
        if (strokeColor != 0 && strokeWidth > 0) {
            drawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, resources.getDisplayMetrics()), resources.getColor(strokeColor));
        }
        if (fillColor != 0) {
            drawable.setColor(resources.getColor(fillColor));
        }
        // Android expects eight values, an x and a y radius per corner, in the order top-left,
        // top-right, bottom-right, bottom-left. Each corner repeats its value so it stays
        // circular, and 8 dp at density 3 becomes 24 px on both axes.
        drawable.setCornerRadii(new float[]{
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topLeftRadius, resources.getDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topLeftRadius, resources.getDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topRightRadius, resources.getDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topRightRadius, resources.getDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomRightRadius, resources.getDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomRightRadius, resources.getDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomLeftRadius, resources.getDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomLeftRadius, resources.getDisplayMetrics()),
        });
        for (View view : views) {
            view.setBackground(drawable);
        }
    }

    private void applyRing(View[] views, Resources resources, GradientDrawable drawable) {
        for (View view : views) {
            view.setBackground(drawable);
        }
    }

    public static void init(Application application) {
        // Holds the Application itself, so create resolves resources from the application context.
        contextProvider = new ContextProvider() {
            @Override
            public Context getContext() {
                return application;
            }
        };
    }

    public static ShapeBuilder create() {
        Resources resources = contextProvider.getContext().getResources();
        ShapeBuilder shapeBuilder = new ShapeBuilder();
        shapeBuilder.setResources(resources);
        return shapeBuilder;
    }

    private ShapeBuilder() {
    }

    /**
     * Registers the drawable for a one-element state set, matched whenever that state is active on
     * the view.
     */
    private void addState(StateListDrawable button, int state, GradientDrawable drawable) {
        button.addState(new int[]{state}, drawable);
    }

    private void addDefaultState(StateListDrawable button, GradientDrawable drawable) {
        // An empty state set matches every state, so this acts as the fallback entry.
        button.addState(new int[]{}, drawable);
    }

    private void setResources(Resources resources) {
        this.resources = resources;
    }

    public ShapeBuilder normal() {
        this.normalDrawable = buildDrawable();
        return this;
    }


    public GradientDrawable buildDrawable(View... views) {
        // With radius 8 and no corners set, this snapshot is all zeros, the build draws 8 on each
        // corner, and the fields return to 0 afterwards.
        float[] corners = {topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius};
        fillDefaultRadius();
        GradientDrawable drawable;
        // A gradient is used only when both orientation and colors are set; each entry is a color
        // resource id resolved here.
        if (this.orientation != null && this.colors != null) {
            int[] colorArray = new int[this.colors.size()];
            for (int i = 0; i < this.colors.size(); i++) {
                colorArray[i] = resources.getColor(this.colors.get(i));
            }
            drawable = new GradientDrawable(this.orientation, colorArray);
        } else {
            drawable = new GradientDrawable();
        }
        drawable.setShape(shape);
        // shape can only be set by the four shape methods, so one of these cases always runs.
        switch (shape) {
            case GradientDrawable.RECTANGLE:
                applyRect(views, resources, drawable);
                break;
            case GradientDrawable.LINE:
                applyLine(views, resources, drawable);
                break;
            case GradientDrawable.OVAL:
                applyOval(views, resources, drawable);
                break;
            case GradientDrawable.RING:
                applyRing(views, resources, drawable);
                break;
        }
        topLeftRadius = corners[0];
        topRightRadius = corners[1];
        bottomRightRadius = corners[2];
        bottomLeftRadius = corners[3];
        return drawable;
    }

    public ShapeBuilder selected() {
        this.selectedDrawable = buildDrawable();
        return this;
    }


    public StateListDrawable buildSelector(View... views) {
        StateListDrawable button = new StateListDrawable();
        // StateListDrawable picks the first entry whose states match, so selected and focused must
        // come before the catch-all default, which is added last. Both states share
        // selectedDrawable.
        addState(button, android.R.attr.state_selected, selectedDrawable);
        addState(button, android.R.attr.state_focused, selectedDrawable);
        addDefaultState(button, normalDrawable);
        // Every view receives the same StateListDrawable instance.
        for (View view : views) {
            view.setBackground(button);
        }
        return button;
    }

    @NonNull
    @Override
    public ShapeBuilder clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: the numeric settings are copied, but the captured
        // drawables, the colors list and resources are shared with the original.
        return (ShapeBuilder) super.clone();
    }

    public ShapeBuilder copy() {
        try {
            // The class implements Cloneable, so clone does not throw here and copy returns the
            // new builder.
            return clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public ShapeBuilder setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        return this;
    }

    public ShapeBuilder setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        return this;
    }

    public ShapeBuilder setColors(GradientDrawable.Orientation orientation, List<Integer> colors) {
        this.orientation = orientation;
        this.colors = colors;
        return this;
    }

    /**
     * Width comes first and color second; the stroke is drawn only when the color is nonzero and
     * the width is positive.
     */
    public ShapeBuilder setStroke(float strokeWidth, @ColorRes int strokeColor) {
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        return this;
    }

    public ShapeBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public ShapeBuilder setColorArray(GradientDrawable.Orientation orientation, Integer... colors) {
        // Arrays.asList wraps the varargs array in a fixed-size list, which colors then holds as
        // is.
        return setColors(orientation, Arrays.asList(colors));
    }

    public ShapeBuilder setStrokeColor(@ColorRes int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }


    public ShapeBuilder setTopLeftRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        return this;
    }


    public ShapeBuilder setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public ShapeBuilder setTopRightRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
        return this;
    }

    public ShapeBuilder line() {
        this.shape = GradientDrawable.LINE;
        return this;
    }


    public ShapeBuilder setFillColor(@ColorRes int fillColor) {
        this.fillColor = fillColor;
        return this;
    }


    public ShapeBuilder oval() {
        this.shape = GradientDrawable.OVAL;
        return this;
    }


    public ShapeBuilder rectangle() {
        this.shape = GradientDrawable.RECTANGLE;
        return this;
    }


    public ShapeBuilder ring() {
        this.shape = GradientDrawable.RING;
        return this;
    }

    public interface ContextProvider {
        Context getContext();
    }
}
