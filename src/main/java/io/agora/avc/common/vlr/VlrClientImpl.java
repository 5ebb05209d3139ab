package io.agora.avc.common.vlr;

import com.agora.valoran.ValoranEngine;

import javax.inject.Inject;

/** The app's VlrClient: one meeting-engine client, whose methods answer the interface as they are. */
public class VlrClientImpl extends ValoranEngine implements VlrClient {

    @Inject
    public VlrClientImpl() {
    }
}
