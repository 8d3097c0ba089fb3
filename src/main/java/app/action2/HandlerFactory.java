/*
 * Maps an integer view type to a new ItemFactory for a recycler list. It covers plain form items,
 * bill screen holders and several item types from another package. Any type not listed yields
 * null, so callers must handle a missing handler.
 */
package app.action2;

import app.bill.ui.BillCountEditHolder;
import app.bill.ui.BillCountShowHolder;
import app.bill.ui.BillDetailListHolder;
import app.bill.ui.BillDetailListLiteHolder;
import app.bill.ui.BillHeadHolder;
import app.bill.ui.ElectronicVoucherEditHolder;
import app.item.EditTextItemHolder;
import app.item.OptionsSelectItemHolder;
import app.item.ReadOnlyDataItemHolder;
import app.item.ReimStyleItemHolder;
import app.item.ShowDataItemHolder;
import app.item.SingleSelectItemHolder;
import tordatra.ui.BillHeadItem;
import tordatra.ui.ElectronicVoucherItem;
import tordatra.ui.InvoiceDetailListItem;
import tordatra.ui.ShowDataItem;

import app.recycler.DefaultItemDelegate;
import app.recycler.ItemFactory;

public class HandlerFactory {

    /**
     * Matches on the exact value, so -1 and 0 are ordinary keys. Each call builds a fresh
     * instance, so two lookups of type 6 give two separate BillHeadHolder objects. Types 13 and
     * 9000013 build different holders, as do 42 and 9000041.
     */
    public ItemFactory createHandler(int type) {
        return switch (type) {
            case 5 ->
                    new ReadOnlyDataItemHolder();
            case 3 ->
                    new OptionsSelectItemHolder();
            case -1 ->
                    new EditTextItemHolder();
            case 1 ->
                    new ShowDataItemHolder();
            case 4 ->
                    new SingleSelectItemHolder();
            case 0 ->
                    new DefaultItemDelegate();
            case 9 ->
                    new ReimStyleItemHolder();

            case 6 ->
                    new BillHeadHolder();
            case 13 ->
                    new BillDetailListHolder();
            case 9000013 ->
                    new BillDetailListLiteHolder();
            case 90018 ->
                    new BillCountShowHolder();
            case 42 ->
                    new ElectronicVoucherEditHolder();
            case 18 ->
                    new BillCountEditHolder();
            case 9000014 ->
                    new BillHeadItem();
            case 9000061 ->
                    new ShowDataItem();
            case 420 ->
                    new InvoiceDetailListItem();
            case 9000041 ->
                    new ElectronicVoucherItem();
            default -> null;
        };
    }

    /**
     * Static entry point that keeps no cache, so each call returns a separate factory.
     */
    public static HandlerFactory create() {
        return new HandlerFactory();
    }
}
