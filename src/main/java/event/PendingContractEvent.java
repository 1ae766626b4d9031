package event;

import app.event.ContractApplyEvent;

/**
 * 有待处理的关系
 * Reaches the chat list's ContractApplyEvent handler, which opens the pending requests.
 */
public class PendingContractEvent extends ContractApplyEvent {
}
