/*
 * Builds the order-detail handler chain and returns its head. Each entry is linked to the next in
 * array order. BaseHandler.doWorkHandler lets the first handler whose getStatus equals the
 * request's status build the page. The array order therefore decides which handler wins when two
 * share a status.
 */
package com.jalbevia.trip.train.view.orderdetails.core;

import train.orderdetails.view.AllRefundedOrderHandler;
import train.orderdetails.view.CancelFailedOrderHandler;
import train.orderdetails.view.CancelPendingOrderHandler;
import train.orderdetails.view.CancelledOrderHandler;
import train.orderdetails.view.CancelingOrderHandler;
import train.orderdetails.view.IssueFailedOrderHandler;
import train.orderdetails.view.IssuedOrderHandler;
import train.orderdetails.view.OrderDetailsSectionHandler;
import train.orderdetails.view.RetreatReformOrderHandler;

/**
 * Creates the handlers.
 */
public class HandlerFactory {
    /**
     * Returns the first handler of the chain
     */
    public static IHandler createHandler() {
        // The catch-all must stay last. With no next handler it builds for any status; placed
        // earlier, it would only catch a null status.
        IHandler[] chain = {
                new IssuedOrderHandler(),
                new IssueFailedOrderHandler(),
                new CancelPendingOrderHandler(),
                new CancelFailedOrderHandler(),
                new RetreatReformOrderHandler(),
                new AllRefundedOrderHandler(),
                new CancelledOrderHandler(),
                new CancelingOrderHandler(),
                // The rest (issuing, to be confirmed, change to be confirmed) use the plain section.
                new OrderDetailsSectionHandler() {
                    @Override
                    public String getStatus() {
                        return null;
                    }
                }
        };
        // Stops at length - 1, so the nine entries get eight links and the last keeps a null next.
        // For example, a status matching CancelledOrderHandler passes through six handlers and the
        // seventh builds the page.
        for (int i = 0; i < chain.length - 1; i++) {
            chain[i].setNextHandler(chain[i + 1]);
        }
        return chain[0];
    }
}
