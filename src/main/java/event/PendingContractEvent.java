package event;

/**
 * 有待处理的关系
 */
public class PendingContractEvent {
}
