// Stand-in for androidx.databinding:databinding-runtime/adapters (not served here): the marker
// interface for binding adapters passed through to the mappers (the app passes none).
package androidx.databinding;

public interface DataBindingComponent {
}
