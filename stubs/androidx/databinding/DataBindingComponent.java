// Stand-in for the androidx.databinding runtime, which the registry does not serve (see
// ViewDataBinding.java). The component handed to bindings; this app's layouts use no adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
