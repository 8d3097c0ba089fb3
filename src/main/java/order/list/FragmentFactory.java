package order.list;

import ui.fragment.BaseFragment;

/**
 * Builds the pages of the ID-documents screen: 1 the user's own documents, 2 the family's.
 */
public class FragmentFactory {

    private FragmentFactory() {
    }

    public static BaseFragment newInstance(int type) {
        return CertificateListFragment.newInstance(type);
    }
}
