package app.event;

/**
 * 有新的关系申请
 */
public class ContractApplyEvent {
}
