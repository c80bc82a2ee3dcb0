package androidx.databinding;

/**
 * The component that binding adapters with instance methods would come from; the app's adapters are
 * static, so it has no members.
 */
public interface DataBindingComponent {
}
