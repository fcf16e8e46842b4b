package androidx.databinding;

/**
 * Generated per app by the DataBinding compiler; the runtime AAR lacks it. The app declares no
 * instance @BindingAdapter, so it has no members.
 */
public interface DataBindingComponent {
}
