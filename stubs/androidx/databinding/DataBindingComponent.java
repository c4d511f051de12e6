// Stand-in for androidx.databinding.DataBindingComponent, which the data binding annotation
// processor generates in each app and no registry serves; databinding-runtime's ViewDataBinding
// refers to it.
package androidx.databinding;

/**
 * The component that hands binding adapters to generated bindings. The project's bindings use only
 * static binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
