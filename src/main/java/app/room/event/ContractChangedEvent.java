package app.room.event;

/**
 * 房间用户关系变化
 */
public class ContractChangedEvent {
}
