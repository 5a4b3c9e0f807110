// Stand-in for the android.databinding runtime, which no registry serves: the component type that
// the generated binding classes hand on; this app defines no binding adapters of its own.
package android.databinding;

public interface DataBindingComponent {
}
