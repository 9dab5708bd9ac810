// Stand-in for the binder mapper that the data-binding compiler generates (see ViewDataBinding.java).
// A data-binding layout's root carries the tag "layout/<name>_0"; its binding is
// <package>.databinding.<Name>BindingImpl, made with a (component, View) constructor, or with a
// (component, View[]) one for a layout whose root is a merge.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;

public class DataBinderMapperImpl extends DataBinderMapper {
    static final String BINDINGS_PACKAGE = "com.peltenia.video.databinding";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return getDataBinder(component, new View[]{view}, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        Object tag = views[0].getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("view has no data-binding layout tag: " + tag);
        }
        String name = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
        try {
            Class<?> binding = Class.forName(BINDINGS_PACKAGE + "." + className(name) + "BindingImpl");
            try {
                Constructor<?> single = binding.getConstructor(DataBindingComponent.class, View.class);
                if (views.length == 1) {
                    return (ViewDataBinding) single.newInstance(component, views[0]);
                }
            } catch (NoSuchMethodException ignored) {
                // a merge layout: only the View[] constructor exists
            }
            return (ViewDataBinding) binding.getConstructor(DataBindingComponent.class, View[].class)
                    .newInstance(component, views);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for layout " + name, e);
        }
    }

    private static String className(String layoutName) {
        StringBuilder out = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return out.toString();
    }
}
