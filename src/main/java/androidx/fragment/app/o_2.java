package androidx.fragment.app;

/** The Fragment class as the build names it; the settings screen extends it. */
public class o_2 extends Fragment {
}
