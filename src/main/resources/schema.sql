create table client (client_id bigint primary key, name varchar(50), asset_value bigint);
create table bwic (bwic_id bigint primary key, cusip varchar(9), position bigint, price double, market_value bigint, due_date date);
create table bid (client_id bigint, bwic_id bigint, bid_market_value bigint, primary key (client_id, bwic_id));
