// Stand-in for the androidx.databinding runtime (see ViewDataBinding.java): finds the binding class
// of a layout through the binder mapper.
package androidx.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class DataBindingUtil {
    private static final DataBinderMapper mapper = new DataBinderMapperImpl();
    @Nullable
    private static DataBindingComponent defaultComponent = null;

    private DataBindingUtil() {
    }

    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) mapper.getDataBinder(component, root, layoutId);
    }

    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View[] roots, int layoutId) {
        return (T) mapper.getDataBinder(component, roots, layoutId);
    }
}
