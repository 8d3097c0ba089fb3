// Stand-in for the dx risk SDK's RiskSituation: the state of a risk session.
package com.dx.mobile.risk;

public interface RiskSituation {
}
