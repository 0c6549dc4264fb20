package androidx.databinding;

// Generated per app by the data binding compiler; empty while no layout uses instance binding adapters
public interface DataBindingComponent {
}
