package helper;

import com.daltaza.fkb.saas.android.bean.StatusInfo;
import com.daltaza.fkb.saas.android.bean.TicketStatusData;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of order (ticket types) the order search offers, each with its order statuses, as the
 * server last listed them; the search's two filter windows read their names from here.
 */
public class TicketStatusHelper {

    private static final TicketStatusHelper INSTANCE = new TicketStatusHelper();

    private final List<TicketStatusData> tickets = new ArrayList<>();

    public static TicketStatusHelper getInstance() {
        return INSTANCE;
    }

    public void setTicketStatuses(List<TicketStatusData> ticketStatuses) {
        tickets.clear();
        tickets.addAll(ticketStatuses);
    }

    /** The kinds' names, in the server's order. */
    public ArrayList<String> getTicketNames() {
        ArrayList<String> names = new ArrayList<>();
        for (TicketStatusData ticket : tickets) {
            names.add(ticket.getTicketName());
        }
        return names;
    }

    /** The statuses of the kind of that name; none for a name not listed. */
    public List<StatusInfo> getStatusInfos(String ticketName) {
        for (TicketStatusData ticket : tickets) {
            if (ticket.getTicketName() != null && ticket.getTicketName().equals(ticketName) && ticket.getStatusList() != null) {
                return ticket.getStatusList();
            }
        }
        return new ArrayList<>();
    }

    public ArrayList<String> getStatusNames(List<StatusInfo> statusInfos) {
        ArrayList<String> names = new ArrayList<>();
        for (StatusInfo status : statusInfos) {
            names.add(status.getStatusName());
        }
        return names;
    }

    /** The ticket type of the kind of that name; 0 (every kind) for a name not listed. */
    public int getStatusCode(String ticketName) {
        for (TicketStatusData ticket : tickets) {
            if (ticket.getTicketName() != null && ticket.getTicketName().equals(ticketName)) {
                return ticket.getTicketType();
            }
        }
        return 0;
    }
}
