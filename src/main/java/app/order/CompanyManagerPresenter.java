package app.order;

import android.content.Context;

import app.approval.OrganisationModel;
import app.callback.ResultListener;
import callback.DataCallback;

/**
 * The company's organisation and its multi-level approval switch (user/get/organisation,
 * user/set/multiLevel/examine through OrganisationModel); outcomes go to a ResultListener under
 * the model's tags.
 */
public class CompanyManagerPresenter {

    private final OrganisationModel model;

    public CompanyManagerPresenter(Context context, final ResultListener listener) {
        model = new OrganisationModel(context, new DataCallback() {
            @Override
            public void onError3(int id) {
                listener.onFailure2(id);
            }

            @Override
            public void onData(Object data, int id) {
                listener.onSuccess2(data, id);
            }
        });
    }

    public void getOrganisation() {
        model.loadOrganisation();
    }

    public void setMultiLevelExamine(int flag) {
        model.setMultiLevelExamine(flag);
    }
}
