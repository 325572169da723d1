/*
 * Carries a shipment-tracking result with identifiers, a success flag, a numeric state and a list
 * of trace entries, each with station and time text. Lombok builds the outer accessors, while the
 * nested class writes its own.
 */
package com.welrozo.Bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MallLogisticsBean {

    private String EBusinessID;//电商Id

    private String LogisticCode;//物流编码

    private String ShipperCode;//物流公司code

    /**
     * Being a primitive boolean, Lombok exposes it through isSuccess.
     */
    private boolean Success;

    private List<Traces> Traces;

    private int State;//物流状态

    /**
     * Non-static, so creating a Traces needs an enclosing MallLogisticsBean instance.
     */
    public class Traces {

        private String AcceptStation;

        private String AcceptTime;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }
    }

}
